// Stand-in for Mojang's libraries (not the real library): only what this mod calls.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    public UUID getId() { return null; }
    public String getName() { return null; }
}
