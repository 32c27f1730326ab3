package com.milavo.frozenfortress.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

/** Topples a struck pillar: its part from the strike up breaks off and falls along a direction. */
public final class PillarFall {

    /** Something that can strike a pillar down. */
    public interface Breaker {
        void strikePillar(ServerLevel level, BlockPos hit, Vec3 along);
    }

    private PillarFall() {}

    /**
     * Breaks the pillar at {@code hit}, and lays its part from there up on the ground along the
     * horizontal direction {@code along}, block by block, starting beside the pillar.
     */
    public static void topple(ServerLevel level, BlockPos hit, Vec3 along) {
        List<BlockState> part = new ArrayList<>();
        // Reads and clears from the struck block up to the first air; if hit is air, nothing
        // breaks and nothing is laid.
        for (BlockPos at = hit; !level.m_8055_(at).m_60795_(); at = at.m_7494_()) {
            part.add(level.m_8055_(at));
            level.m_46597_(at, Blocks.f_50016_.m_49966_());
        }
        // One block a step along the major axis, so a diagonal fall leaves no gaps.
        double step = Math.max(Math.abs(along.f_82479_), Math.abs(along.f_82481_));
        // For example, along (-1, 0, 1) from x 12, z 12 lays blocks on columns 11/13, 10/14 and
        // 9/15; the lowest block lands nearest the pillar.
        for (int i = 0; i < part.size(); i++) {
            int x = hit.m_123341_() + (int) Math.round(along.f_82479_ / step * (i + 1));
            int z = hit.m_123343_() + (int) Math.round(along.f_82481_ / step * (i + 1));
            // Each block goes on its own column at the first free height, with leaves not counted
            // as ground.
            level.m_46597_(new BlockPos(x, level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z), z), part.get(i));
        }
    }
}
