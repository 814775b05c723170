// Stand-in for Mojang's Brigadier (not the real library): only what this mod and the host call.
package com.mojang.brigadier.suggestion;

import java.util.List;

// the real class holds Suggestion objects
public record Suggestions(List<String> list) {
}
