// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.core;


public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { }
    public BlockPos below() { return null; }
    public BlockPos offset(int dx, int dy, int dz) { return null; }
    protected BlockPos() { }
    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(double x, double y, double z) { }
        public BlockPos.MutableBlockPos setY(int y) { return null; }
        protected MutableBlockPos() { }
    }
}
