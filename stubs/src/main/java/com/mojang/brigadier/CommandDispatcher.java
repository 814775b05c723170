// Stand-in for Mojang's Brigadier (not the real library): only what this mod and the host call.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    /**
     * Gives back the node the root now holds under that name, which is the earlier node when the
     * new one was merged into it; Brigadier returns the newly built node.
     */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = parseNodes(root, new StringReader(input), args);
        return node.getCommand().run(new CommandContext<>(source, args));
    }

    // a literal that matches the next word wins; otherwise each argument child is tried in turn
    private CommandNode<S> parseNodes(CommandNode<S> node, StringReader reader, Map<String, Object> args) throws CommandSyntaxException {
        int start = reader.getCursor();
        String word = reader.readWord();
        CommandNode<S> literal = node.getChild(word);
        CommandSyntaxException error = null;
        // The first child that parses to the end wins; Brigadier parses every candidate and keeps
        // the best.
        for (CommandNode<S> child : node.getChildren()) {
            if (literal instanceof LiteralCommandNode ? child != literal : child instanceof LiteralCommandNode) continue;
            reader.setCursor(start);
            Map<String, Object> childArgs = new HashMap<>(args);
            try {
                if (child instanceof ArgumentCommandNode<S, ?> arg) {
                    childArgs.put(arg.getName(), arg.getType().parse(reader));
                } else {
                    reader.readWord();
                }
                if (reader.canRead() && reader.peek() != ' ')
                    throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
                CommandNode<S> end = child;
                if (reader.canRead()) {
                    reader.skip();
                    end = parseNodes(child, reader, childArgs);
                } else if (child.getCommand() == null) {
                    throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
                }
                args.putAll(childArgs);
                return end;
            } catch (CommandSyntaxException e) {
                error = e;
            }
        }
        if (error != null) throw error;
        throw new CommandSyntaxException(node != root ? "Incorrect argument for command" : "Unknown or incomplete command, see below for error");
    }
}
