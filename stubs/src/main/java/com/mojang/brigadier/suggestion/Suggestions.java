// Stand-in for Mojang's Brigadier (not the real library): only what this mod and the host call.
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
    private final List<String> list;

    public Suggestions(List<String> list) {
        this.list = List.copyOf(list);
    }

    /** The suggested texts (the real class holds Suggestion objects). */
    public List<String> getList() { return list; }

    public boolean isEmpty() { return list.isEmpty(); }
}
