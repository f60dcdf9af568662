/*
 * Decides whether a rating request may be shown, using a Condition (minimum session count, minimum
 * elapsed time, or never) and a State (period start and sessions counted), both kept in
 * SharedPreferences under one key prefix. The Builder supplies a default condition, which a stored
 * one replaces. registerSession increments the stored count, and isEligible compares the state
 * against the condition. A Resolver obtained from as() lets a caller pick a new condition, which
 * is saved and resets the state to a new period with zero sessions.
 */
package com.caldeto.services.rateme;

import android.content.SharedPreferences;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;

public class RateRequestEligibilityService {

    private static final String KEY_PREFIX = "rate-eligibility_";

    private final SharedPreferences storage;
    private Condition condition;

    /**
     * A stored condition, detected by a saved duration, takes precedence over the builder's
     * defaults.
     */
    private RateRequestEligibilityService(Condition condition, SharedPreferences storage) {
        Condition stored = Condition.read(storage);
        this.condition = stored != null ? stored : condition;
        this.storage = storage;
    }

    public boolean isEligible() {
        State state = State.read(storage);

        // Example: with a condition of three sessions and one minute, and a state of three
        // sessions with period start T, this returns true only once the clock passes T plus one
        // minute. With no period start stored, State.read uses now, so any positive duration fails
        // until registerSession or a resolve writes one.
        return  !condition.never
                && state.sessionsRegistered >= condition.sessionCount
                && (condition.duration == null
                    || Instant.now().isAfter(state.periodStart.plus(condition.duration)));
    }

    public Resolver as() {
        // On resolve, the chosen condition replaces the in-memory one and is saved, and a fresh
        // State is written, so sessions and elapsed time count again from zero.
        return new Resolver(condition, condition -> {
            this.condition = condition;
            condition.write(storage);

            State.create().write(storage);
        });
    }

    /** called from lifecycle of ProcessLifecycleOwner  */
    public void registerSession() {
        // The first call with nothing stored takes now as the period start and writes it together
        // with a count of one.
        State state = State.read(storage);
        state.setSessionsRegistered(state.sessionsRegistered + 1)
                .write(storage);
    }

    public interface Consumer<T> {
        void accept(T t);
    }

    /** immutable */
    public static class Condition {
        final Duration duration;
        final int sessionCount;
        final boolean never;

        public Condition(Duration duration, int sessionCount, boolean never) {
            this.duration = duration;
            this.sessionCount = sessionCount;
            this.never = never;
        }

        private static final String DURATION = KEY_PREFIX + "duration";
        private static final String SESSION_COUNT = KEY_PREFIX + "session-count";
        private static final String NEVER = KEY_PREFIX + "never";

        public Condition setDuration(Duration duration) {
            return new Condition(duration, sessionCount, never);
        }

        public Condition setSessionCount(int sessionCount) {
            return new Condition(duration, sessionCount, never);
        }

        public Condition setNever() {
            return new Condition(duration, sessionCount, true);
        }

        private void write(SharedPreferences storage) {
            SharedPreferences.Editor editor = storage.edit();
            // A null duration is not written, which leaves any duration saved earlier in place;
            // read treats a missing duration as no stored condition.
            if (duration != null) {
                editor.putLong(DURATION, duration.toMillis());
            }
            editor.putInt(SESSION_COUNT, sessionCount)
                    .putBoolean(NEVER, never)
                    .apply();
        }

        private static Condition read(SharedPreferences storage) {
            long duration = storage.getLong(DURATION, -1L);

            if (duration < 0) {
                return null;
            }
            else {
                return new Condition(
                        Duration.ofMillis(duration),
                        storage.getInt(SESSION_COUNT, 0),
                        storage.getBoolean(NEVER, false)
                );
            }
        }
    }

    /** immutable */
    public static class State {
        final Instant periodStart;

        private State(Instant periodStart, int sessionsRegistered) {
            this.periodStart = periodStart;
            this.sessionsRegistered = sessionsRegistered;
        }

        final int sessionsRegistered;

        private static final String PERIOD_START = KEY_PREFIX + "period-start";
        private static final String SESSIONS_REGISTERED = KEY_PREFIX + "sessions-registered";

        public State setSessionsRegistered(int sessionsRegistered) {
            return new State(periodStart, sessionsRegistered);
        }

        private void write(SharedPreferences storage) {
            storage.edit()
                    .putLong(PERIOD_START, periodStart.toEpochMilli())
                    .putInt(SESSIONS_REGISTERED, sessionsRegistered).apply();
        }

        public static State create() {
            return new State(Instant.now(), 0);
        }

        public static State read(SharedPreferences storage) {
            // Missing values read as a period starting now with zero sessions; this is not written
            // back here.
            long periodStart = storage.getLong(PERIOD_START, -1);
            return new State(
                    periodStart < 0 ? Instant.now() : Instant.ofEpochMilli(periodStart),
                    storage.getInt(SESSIONS_REGISTERED, 0)
            );
        }
    }

    public static abstract class Configurator<T> {
        private boolean finalized = false;

        private Configurator() {}

        public abstract T produce();

        /** no further mutation possible on this configuration */
        public final T yield() {
            // Mutators call checkState too, so after yield every further setter, build or resolve
            // on the same configurator throws IllegalStateException.
            checkState();
            finalized = true;
            return produce();
        }

        public final void checkState() {
            if (finalized) {
                throw new IllegalStateException("can't use configurator after yield");
            }
        }
    }

    public static abstract class ConditionConfigurator<T> extends Configurator<Condition> {
        /**
         * Starts with no duration, zero sessions and never off; a Resolver keeps this default
         * rather than the current condition unless initial() is called.
         */
        Condition condition = new Condition(null, 0, false);

        public T timePassed(Duration duration) {
            checkState();
            condition = condition.setDuration(duration);
            // The unchecked cast relies on each subclass passing itself as T, which lets chained
            // calls keep the subclass type.
            return (T) this;
        }

        public T sessionCount(int sessionCount) {
            checkState();
            condition = condition.setSessionCount(sessionCount);
            return (T) this;
        }

        @Override
        public final Condition produce() {
            return condition;
        }
    }

     public static class Builder extends ConditionConfigurator<Builder> {
        private final SharedPreferences storage;

        public Builder(SharedPreferences storage) {
            this.storage = storage;
        }

        public RateRequestEligibilityService build() {
            // yield finalizes the builder, so build works only once per Builder.
            return new RateRequestEligibilityService(yield(), storage);
        }
    }

    public static class Resolver extends ConditionConfigurator<Resolver> {
        private final Consumer<Condition> configurationConsumer;
        private final Condition initialCondition;

        public Resolver(Condition initialCondition, Consumer<Condition> configurationConsumer) {
            this.initialCondition = initialCondition;
            this.configurationConsumer = configurationConsumer;
        }

        public final Resolver initial() {
            checkState();
            condition = initialCondition;
            return this;
        }

        public final Resolver never() {
            checkState();
            // Only sets never, keeping whatever duration and count the configurator holds at this
            // point.
            condition = condition.setNever();
            return this;
        }

        public void resolve() {
            configurationConsumer.accept(yield());
        }
    }
}
