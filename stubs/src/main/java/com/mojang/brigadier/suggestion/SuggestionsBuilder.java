// Stand-in for Mojang's libraries (not the real library): only what this mod calls.
package com.mojang.brigadier.suggestion;

import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    public CompletableFuture<Suggestions> buildFuture() { return null; }
    public SuggestionsBuilder suggest(String text) { return null; }
}
