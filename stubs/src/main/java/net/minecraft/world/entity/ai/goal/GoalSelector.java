// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * The game's rules, every tick: stop running goals that can't continue; start goals that can be used and whose
 * flags are free or held by a lower-priority (higher number) interruptable goal; tick the running ones.
 */
public class GoalSelector {
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

    public void addGoal(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }

    public void removeGoal(Goal goal) {
        availableGoals.stream().filter(w -> w.getGoal() == goal).filter(WrappedGoal::isRunning).forEach(WrappedGoal::stop);
        availableGoals.removeIf(w -> w.getGoal() == goal);
    }

    public void removeAllGoals(Predicate<Goal> filter) {
        availableGoals.stream().filter(w -> filter.test(w.getGoal())).filter(WrappedGoal::isRunning).forEach(WrappedGoal::stop);
        availableGoals.removeIf(w -> filter.test(w.getGoal()));
    }

    public Set<WrappedGoal> getAvailableGoals() { return availableGoals; }
    public Stream<WrappedGoal> getRunningGoals() { return availableGoals.stream().filter(WrappedGoal::isRunning); }

    public void tick() {
        for (WrappedGoal w : availableGoals) {
            if (w.isRunning() && !w.canContinueToUse()) w.stop();
        }
        lockedFlags.entrySet().removeIf(e -> !e.getValue().isRunning());
        for (WrappedGoal w : availableGoals) {
            if (w.isRunning() || !goalCanBeReplacedForAllFlags(w) || !w.canUse()) continue;
            for (Goal.Flag f : w.getFlags()) {
                WrappedGoal old = lockedFlags.get(f);
                if (old != null) old.stop();
                lockedFlags.put(f, w);
            }
            w.start();
        }
        for (WrappedGoal w : availableGoals) {
            if (w.isRunning()) w.tick();
        }
    }

    private boolean goalCanBeReplacedForAllFlags(WrappedGoal goal) {
        for (Goal.Flag f : goal.getFlags()) {
            WrappedGoal holder = lockedFlags.get(f);
            if (holder != null && holder != goal && !holder.canBeReplacedBy(goal)) return false;
        }
        return true;
    }
}
