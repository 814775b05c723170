// Stand-in for Mojang's Brigadier (not the real library): only what this mod and the host call.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A small tree dispatcher: literal and argument nodes, space-separated input, executes the last node's command. */
public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    public RootCommandNode<S> getRoot() { return root; }

    /** Parses and runs the input (without the leading '/'); returns the command's result. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = parseNodes(root, new StringReader(input), source, args);
        return node.getCommand().run(new CommandContext<>(source, input, args));
    }

    private CommandNode<S> parseNodes(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args) throws CommandSyntaxException {
        int start = reader.getCursor();
        String word = reader.readWord();
        reader.setCursor(start);
        List<CommandNode<S>> relevant = new ArrayList<>();
        CommandNode<S> literal = node.getChild(word);
        if (literal instanceof LiteralCommandNode) {
            relevant.add(literal);
        } else {
            for (CommandNode<S> c : node.getChildren()) if (c instanceof ArgumentCommandNode) relevant.add(c);
        }
        CommandSyntaxException error = null;
        for (CommandNode<S> child : relevant) {
            if (!child.canUse(source)) continue;
            reader.setCursor(start);
            Map<String, Object> a = new HashMap<>(args);
            try {
                if (child instanceof LiteralCommandNode<S> lit) {
                    reader.readWord();
                } else {
                    ArgumentCommandNode<S, ?> arg = (ArgumentCommandNode<S, ?>) child;
                    a.put(arg.getName(), arg.getType().parse(reader));
                }
                if (reader.canRead() && reader.peek() != ' ')
                    throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", reader.getString(), reader.getCursor());
                if (!reader.canRead()) {
                    if (child.getCommand() == null)
                        throw new CommandSyntaxException("Unknown or incomplete command, see below for error", reader.getString(), reader.getCursor());
                    args.putAll(a);
                    return child;
                }
                reader.skip();
                CommandNode<S> end = parseNodes(child, reader, source, a);
                args.putAll(a);
                return end;
            } catch (CommandSyntaxException e) {
                error = e;
            }
        }
        if (error != null) throw error;
        throw new CommandSyntaxException(node != root
                ? "Incorrect argument for command" : "Unknown or incomplete command, see below for error", reader.getString(), start);
    }

    /** Stand-in helper: suggestions for the last (partial) word of the input, from literals and suggests(...) providers. */
    public List<String> suggest(String input, S source) {
        int lastSpace = input.lastIndexOf(' ');
        String head = lastSpace < 0 ? "" : input.substring(0, lastSpace);
        String partial = input.substring(lastSpace + 1);
        CommandNode<S> node = root;
        Map<String, Object> args = new HashMap<>();
        if (!head.isEmpty()) {
            // walk the head word by word
            StringReader reader = new StringReader(head);
            try {
                node = walk(root, reader, source, args);
            } catch (CommandSyntaxException e) {
                return List.of();
            }
        }
        List<String> out = new ArrayList<>();
        for (CommandNode<S> c : node.getChildren()) {
            if (!c.canUse(source)) continue;
            if (c instanceof LiteralCommandNode<S> lit) {
                if (lit.getLiteral().startsWith(partial)) out.add(lit.getLiteral());
            } else if (c instanceof ArgumentCommandNode<S, ?> arg && arg.getCustomSuggestions() != null) {
                try {
                    Suggestions s = arg.getCustomSuggestions().getSuggestions(new CommandContext<>(source, input, args),
                            new SuggestionsBuilder(input, lastSpace + 1)).join();
                    for (String t : s.getList()) if (t.startsWith(partial)) out.add(t);
                } catch (CommandSyntaxException e) {
                    // no suggestions
                }
            }
        }
        return out;
    }

    private CommandNode<S> walk(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args) throws CommandSyntaxException {
        while (reader.canRead()) {
            int start = reader.getCursor();
            String word = reader.readWord();
            CommandNode<S> next = node.getChild(word) instanceof LiteralCommandNode<S> l ? l : null;
            if (next == null) {
                for (CommandNode<S> c : node.getChildren()) {
                    if (c instanceof ArgumentCommandNode<S, ?> arg) {
                        reader.setCursor(start);
                        args.put(arg.getName(), arg.getType().parse(reader));
                        next = c;
                        break;
                    }
                }
            }
            if (next == null) throw new CommandSyntaxException("Unknown command");
            node = next;
            if (reader.canRead()) reader.skip();
        }
        return node;
    }
}
