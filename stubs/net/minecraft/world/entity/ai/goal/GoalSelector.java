// Stand-in for the host (Minecraft 1.20.1): runs goals in priority order each tick; a goal that shares a flag with a more important running goal stops or waits.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class GoalSelector {
    private record Entry(int priority, Goal goal) {
    }

    private final List<Entry> goals = new ArrayList<>();
    private final Set<Goal> running = new HashSet<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    public void m_262460_(Predicate<Goal> filter) {
        goals.removeIf(e -> {
            if (!filter.test(e.goal())) return false;
            if (running.remove(e.goal())) e.goal().stop();
            return true;
        });
    }

    /**
     * Flags go to entries in priority order each tick, so an earlier entry of equal priority stops
     * a running goal; the host's selector never does that.
     */
    public void tick() {
        EnumSet<Goal.Flag> held = EnumSet.noneOf(Goal.Flag.class);
        for (Entry e : List.copyOf(goals)) {
            Goal goal = e.goal();
            if (goal.m_7684_().stream().anyMatch(held::contains)) {
                if (running.remove(goal)) goal.stop();
                continue;
            }
            if (running.contains(goal)) {
                if (!goal.m_8045_()) {
                    running.remove(goal);
                    goal.stop();
                    continue;
                }
            } else {
                if (!goal.m_8036_()) continue;
                running.add(goal);
                goal.m_8056_();
            }
            held.addAll(goal.m_7684_());
            goal.m_8037_();
        }
    }
}
