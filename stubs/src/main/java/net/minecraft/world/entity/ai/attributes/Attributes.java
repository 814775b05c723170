// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
    public static Holder<Attribute> ARMOR;
    public static Holder<Attribute> ATTACK_DAMAGE;
    public static Holder<Attribute> FOLLOW_RANGE;
    public static Holder<Attribute> KNOCKBACK_RESISTANCE;
    public static Holder<Attribute> MAX_HEALTH;
    public static Holder<Attribute> MOVEMENT_SPEED;
    public static Holder<Attribute> STEP_HEIGHT;
}
