/*
 * Defines one playback-controller contract over FramePlayerView, with two implementations: a
 * single-clip player and a two-clip player that lays a source clip and a target clip on one shared
 * timeline. Each implementation installs prepare, completion, error and position callbacks on its
 * views. It updates its own seek anchors and timing from those callbacks and forwards events to a
 * PlayerListener tagged Source, Target or Aligned. The compare player aligns the clips at their
 * current positions once both are prepared. It then sends start and seek calls to the leading
 * clip, to both clips or to the longest clip, depending on which timeline segment a position falls
 * in. Static fields in both implementations keep file paths and positions, so a new instance
 * opened on the same files resumes where saveState left off.
 */
package com.ixbetia.eagle.ui.widget;

import android.text.TextUtils;

import com.ixbetia.frameplayer.FramePlayer;
import com.ixbetia.frameplayer.FramePlayerView;

/**
 * Seek methods build on an internal anchor, so repeated steps add up instead of rereading the
 * player each time; events reach the caller only through the listener given to setListener.
 */
public interface VideoVirtualPlayer {

    void setListener(PlayerListener listener);

    Mode getMode();

    /**
     * step is the number of per-sample durations to move; each implementation clamps the result to
     * its playable range.
     */
    void seekForward(int step);

    void seekBackward(int step);

    void seekTo(int position);

    /**
     * Moves one view on its own clip; the compare player shifts only that clip, while the single
     * player ignores the view argument.
     */
    void seekForwardOnView(FramePlayerView player, int step);

    void seekBackwardOnView(FramePlayerView player, int step);

    void start();

    boolean isPlaying();

    void pause();

    void release();

    /**
     * Copies the current positions into static storage, so a later instance opened on the same
     * files can resume from them.
     */
    void saveState();

    /**
     * Rebuilds the alignment from the views' current positions; the single player has nothing to
     * rebuild.
     */
    void recalculate();

    enum Mode {
        Single,
        Compare
    }

    /**
     * Source and Target tag per-clip events; Aligned tags events about the shared timeline or the
     * player as a whole.
     */
    enum PlayerType {
        Source,
        Target,
        Aligned
    }

    /**
     * Places two clips on one timeline in which the leading clip starts soloDuration earlier than
     * the other, so a timeline position equals the leading clip's own position and the other
     * clip's position plus soloDuration.
     */
    class ComparePlayer implements VideoVirtualPlayer {

        public boolean playing;

        /**
         * Multiplies per-sample durations to get step sizes; at 1.0 one step is one sample.
         */
        private final float scale;

        // Alignment state shared across instances so a re-created player can restore it
        private static CompareSyncState sharedState;

        /**
         * Marks seek anchors that must be re-read from the players before the next step.
         */
        private final int unsetValue;

        /**
         * Timeline step size, taken from the larger per-sample duration of the two clips; while it
         * is zero, the first setup after both clips prepare has not yet run.
         */
        private int maxStep;

        private FramePlayerView sourcePlayer;

        private FramePlayerView targetPlayer;

        /**
         * The clip whose alignment point lies later in its own file; it plays alone first, and its
         * position equals the timeline position.
         */
        private FramePlayerView leadingPlayer;

        /**
         * The clip with more time left after its alignment point; it plays alone after the other
         * clip ends.
         */
        private FramePlayerView longestPlayer;

        /**
         * Step sizes for seeks on a single view, one per clip.
         */
        private int sourceStep;

        private int targetStep;

        /**
         * Anchors for per-view seeks, so repeated steps add up; unsetValue means read the player's
         * current position first.
         */
        private int sourceOffset;

        private int targetOffset;

        /**
         * Timeline span before the overlap, where only the leading clip plays; it is also the gap
         * between the two clips' local times.
         */
        private int soloDuration;

        /**
         * Timeline position where the overlap of the two clips ends.
         */
        private int combinedDuration;

        /**
         * Length of the whole timeline: the leading alignment point plus the longer remaining
         * part.
         */
        private int totalDuration;

        /**
         * The last timeline position reported as Aligned; start uses it to choose which clips to
         * run.
         */
        private int syncPosition;

        /**
         * Anchor for timeline seeks; unsetValue means start from syncPosition.
         */
        private int syncedPosition;

        private PlayerListener listener;


        /**
         * True once both clips have been started together for the overlap, which stops
         * syncOnPosition from starting them again.
         */
        private boolean aligned = false;


        static {
            sharedState = new CompareSyncState();
        }

        /**
         * Lets callers check, before creating a player, whether the saved alignment belongs to
         * these two files.
         */
        public static boolean matchesSaved(String sourcePath, String targetPath) {
            return sharedState.matches(sourcePath, targetPath);
        }

        public ComparePlayer(FramePlayerView sourcePlayer, FramePlayerView targetPlayer) {

            this.scale = 1.0f;

            this.unsetValue = -1;

            this.playing = false;

            if (sourcePlayer == null || targetPlayer == null)
                throw new NullPointerException("Parameter cannot be null.");

            this.sourcePlayer = sourcePlayer;
            this.targetPlayer = targetPlayer;

            this.sourcePlayer.setOnPreparedListener(new FramePlayer.OnPreparedListener() {
                @Override
                public void onPrepared(FramePlayer mp) {
                    onPlayerPrepared(ComparePlayer.this.sourcePlayer);
                }
            });

            this.sourcePlayer.setOnCompletionListener(new FramePlayer.OnCompletionListener() {
                @Override
                public void onCompletion(FramePlayer mp) {
                    onPlayerCompleted(ComparePlayer.this.sourcePlayer);
                }
            });

            this.sourcePlayer.setOnErrorListener(new FramePlayer.OnErrorListener() {
                @Override
                public boolean onError(FramePlayer mp, int what, int extra) {
                    notifyError(ComparePlayer.this.sourcePlayer, what, extra);
                    return true;
                }
            });

            this.sourcePlayer.setOnPositionUpdateListener(new FramePlayer.OnPositionUpdateListener() {
                @Override
                public void onPositionUpdate(FramePlayer mp, int position) {
                    notifyPosition(PlayerType.Source, position);
                    // Each position update reports the raw clip time, and it also drives timeline
                    // tracking and the start of the second clip.
                    syncOnPosition(ComparePlayer.this.sourcePlayer, position);
                }
            });

            this.targetPlayer.setOnPreparedListener(new FramePlayer.OnPreparedListener() {
                @Override
                public void onPrepared(FramePlayer mp) {
                    onPlayerPrepared(ComparePlayer.this.targetPlayer);
                }
            });

            this.targetPlayer.setOnCompletionListener(new FramePlayer.OnCompletionListener() {
                @Override
                public void onCompletion(FramePlayer mp) {
                    onPlayerCompleted(ComparePlayer.this.targetPlayer);
                }
            });

            this.targetPlayer.setOnErrorListener(new FramePlayer.OnErrorListener() {
                @Override
                public boolean onError(FramePlayer mp, int what, int extra) {
                    notifyError(ComparePlayer.this.targetPlayer, what, extra);
                    return true;
                }
            });

            this.targetPlayer.setOnPositionUpdateListener(new FramePlayer.OnPositionUpdateListener() {
                @Override
                public void onPositionUpdate(FramePlayer mp, int position) {
                    notifyPosition(PlayerType.Target, position);
                    syncOnPosition(ComparePlayer.this.targetPlayer, position);
                }
            });

        }

        @Override
        public Mode getMode() {
            return Mode.Compare;
        }

        @Override
        public boolean isPlaying() {
            return this.playing;
        }

        @Override
        public void start() {

            boolean isAtStart = false;

            // When both clips have finished, playing again rewinds everything to timeline zero.
            if (this.sourcePlayer.isCompleted() && this.targetPlayer.isCompleted()) {

                this.sourcePlayer.seekTo(0);
                this.targetPlayer.seekTo(0);
                this.syncPosition = 0;

                isAtStart = true;

            }

            // Past the overlap, only the longest clip has frames left.
            if (this.syncPosition >= this.combinedDuration) {

                this.longestPlayer.start();
                this.aligned = false;

            } else if (this.syncPosition >= this.soloDuration) {

                // A clip that has already finished stays stopped unless the rewind above has just
                // reset it.
                if (!this.sourcePlayer.isCompleted() || isAtStart)
                    this.sourcePlayer.start();

                if (!this.targetPlayer.isCompleted() || isAtStart)
                    this.targetPlayer.start();

                this.aligned = true;

            } else {

                // Before the overlap, only the leader runs; syncOnPosition starts the other clip
                // when the timeline reaches soloDuration.
                this.leadingPlayer.start();
                this.aligned = false;

            }


            this.playing = true;

            // Clears the seek anchors so the next step starts from where playback actually is.
            this.resetOffsets();

        }

        @Override
        public void pause() {

            this.playing = false;

            if (this.sourcePlayer.isPlaying())
                this.sourcePlayer.pause();

            if (this.targetPlayer.isPlaying())
                this.targetPlayer.pause();

        }

        /**
         * After release both view fields are null; saveState checks for this.
         */
        @Override
        public void release() {


            if (this.sourcePlayer.isPlaying())
                this.sourcePlayer.pause();

            if (this.targetPlayer.isPlaying())
                this.targetPlayer.pause();

            this.sourcePlayer.release();
            this.targetPlayer.release();

            this.sourcePlayer = null;
            this.targetPlayer = null;

        }

        @Override
        public void setListener(PlayerListener listener) {
            this.listener = listener;
        }

        /**
         * Discards any saved alignment by replacing the static state shared by all instances.
         */
        public void resetSyncState() {
            sharedState = new CompareSyncState();
        }

        @Override
        public void saveState() {

            if (this.sourcePlayer == null || this.targetPlayer == null)
                return;

            // Saves only when both clips are prepared; otherwise the previously saved state stays.
            if (!this.sourcePlayer.isPrepared() || !this.targetPlayer.isPrepared())
                return;

            this.sourceOffset = this.sourcePlayer.getCurrentPosition();
            this.targetOffset = this.targetPlayer.getCurrentPosition();

            sharedState.sourcePosition = this.sourceOffset;
            sharedState.targetPosition = this.targetOffset;

            sharedState.sourceFilePath = this.sourcePlayer.getFilePath();
            sharedState.targetFilePath = this.targetPlayer.getFilePath();

            sharedState.totalDuration = this.totalDuration;
            sharedState.syncPosition = this.syncPosition;
            sharedState.soloDuration = this.soloDuration;
            sharedState.combinedDuration = this.combinedDuration;

            // Roles are stored as types rather than views, so a new instance can map them onto its
            // own views.
            sharedState.leadingType = this.leadingPlayer == this.sourcePlayer
                    ? PlayerType.Source : PlayerType.Target;

            sharedState.trailingType = this.longestPlayer == this.sourcePlayer
                    ? PlayerType.Source : PlayerType.Target;

        }

        /**
         * Restores the alignment saved by saveState instead of deriving it from current positions,
         * then reports positions and duration the way recalculate does.
         */
        private void applySyncState() {

            this.sourcePlayer.setPosition(sharedState.sourcePosition);
            this.targetPlayer.setPosition(sharedState.targetPosition);

            this.soloDuration = sharedState.soloDuration;
            this.combinedDuration = sharedState.combinedDuration;
            this.totalDuration = sharedState.totalDuration;
            this.syncPosition = sharedState.syncPosition;

            this.leadingPlayer = sharedState.leadingType == PlayerType.Source
                    ? this.sourcePlayer : this.targetPlayer;

            this.longestPlayer = sharedState.trailingType == PlayerType.Source
                    ? this.sourcePlayer : this.targetPlayer;

            this.notifyPosition(PlayerType.Source, sharedState.sourcePosition);
            this.notifyPosition(PlayerType.Target, sharedState.targetPosition);

            if (listener != null)
                listener.onDurationChanged(this.totalDuration, this.syncPosition);

            this.resetOffsets();

        }

        /**
         * Uses each clip's current position as its alignment point. Example: source is 10000 long
         * and at 4000, target is 8000 long and at 1000. The leader is source and syncPosition is
         * 4000. Remaining times are 6000 and 7000, so target is the longest, giving total
         * 4000+7000=11000, soloDuration 3000 and combinedDuration 10000, where source ends.
         */
        @Override
        public void recalculate() {

            int positionA = this.sourcePlayer.getCurrentPosition();
            int positionB = this.targetPlayer.getCurrentPosition();

            int durationA = this.sourcePlayer.getDuration() - positionA;
            int durationB = this.targetPlayer.getDuration() - positionB;

            int totalDuration = 0;

            // On a tie, the source becomes the leader.
            if (positionA >= positionB) {

                this.leadingPlayer = this.sourcePlayer;
                totalDuration += positionA;
                this.syncPosition = positionA;

            } else {

                this.leadingPlayer = this.targetPlayer;
                totalDuration += positionB;
                this.syncPosition = positionB;

            }

            if (durationA >= durationB) {

                totalDuration += durationA;
                this.longestPlayer = this.sourcePlayer;

            } else {

                totalDuration += durationB;
                this.longestPlayer = this.targetPlayer;

            }

            this.soloDuration = Math.abs(positionA - positionB);

            // If the leader ends first, the overlap ends with it at its own duration; otherwise
            // the overlap ends when the other clip ends, which is soloDuration after that clip's
            // length.
            if (this.leadingPlayer != this.longestPlayer) {

                this.combinedDuration = this.leadingPlayer.getDuration();

            } else {

                if (this.leadingPlayer == this.sourcePlayer) {
                    this.combinedDuration = this.soloDuration + this.targetPlayer.getDuration();
                } else {

                    this.combinedDuration = this.soloDuration + this.sourcePlayer.getDuration();
                }
            }

            this.totalDuration = totalDuration;

            // The old seek anchors refer to the previous alignment.
            this.resetOffsets();


            if (listener != null)
                listener.onDurationChanged(totalDuration, this.syncPosition);

        }

        @Override
        public void seekBackward(int step) {

            // Timeline steps use maxStep, so one step moves at least one sample of either clip.
            int relativeStep = this.maxStep * step;

            // Consecutive steps build on the last seek target rather than on syncPosition, which
            // changes only when an Aligned position is reported.
            if (this.syncedPosition == -1)
                this.syncedPosition = this.syncPosition;

            int target = this.syncedPosition - relativeStep;

            target = Math.max(0, target);

            // Past the overlap only the longest clip has frames; its local time is the timeline
            // minus soloDuration, unless it is also the leading clip.
            if (target > this.combinedDuration) {

                this.longestPlayer.seekTo(this.longestPlayer == this.leadingPlayer
                        ? target : target - this.soloDuration);

            } else if (target <= this.soloDuration
                    && (target >= this.soloDuration || this.syncedPosition <= this.soloDuration)) {

                // The leader is sought alone only when the target equals soloDuration or the
                // previous position was already inside the solo span; a step back from the overlap
                // into the solo span takes the both-clips branch below.
                this.leadingPlayer.seekTo(target);

            } else {

                // Both clips move: the leader to the timeline position and the other clip to
                // soloDuration earlier. For example, 5000 with soloDuration 3000 puts the other
                // clip at 2000.
                if (this.sourcePlayer == this.leadingPlayer)
                    this.sourcePlayer.seekTo(target);
                else
                    this.sourcePlayer.seekTo(target - this.soloDuration);

                if (this.targetPlayer == this.leadingPlayer)
                    this.targetPlayer.seekTo(target);
                else
                    this.targetPlayer.seekTo(target - this.soloDuration);

            }

            // Keeps the new anchor; resetOffsets clears it on start, completion, restore and
            // realignment.
            this.syncedPosition = target;

        }

        @Override
        public void seekForward(int step) {

            // Example: maxStep 33 and step 3 move 99. From 2950, with soloDuration 3000 and
            // combinedDuration 10000, the target 3049 falls in the overlap, so the leader goes to
            // 3049 and the other clip to 49.
            int relativeStep = this.maxStep * step;

            if (this.syncedPosition == -1)
                this.syncedPosition = this.syncPosition;

            int target = this.syncedPosition + relativeStep;

            // Clamped to the timeline end; backward steps clamp at zero instead.
            target = Math.min(this.totalDuration, target);

            if (target <= this.soloDuration) {

                this.leadingPlayer.seekTo(target);

            } else if (target > this.combinedDuration
                    && (target <= this.combinedDuration || this.syncedPosition >= this.combinedDuration)) {

                // The inner test reduces to syncedPosition >= combinedDuration, so the longest
                // clip is sought alone only when stepping from at or past the overlap's end; a
                // step that crosses that end takes the both-clips branch.
                this.longestPlayer.seekTo(this.longestPlayer == this.leadingPlayer
                        ? target : target - this.soloDuration);

            } else {

                if (this.sourcePlayer == this.leadingPlayer)
                    this.sourcePlayer.seekTo(target);
                else
                    this.sourcePlayer.seekTo(target - this.soloDuration);

                if (this.targetPlayer == this.leadingPlayer)
                    this.targetPlayer.seekTo(target);
                else
                    this.targetPlayer.seekTo(target - this.soloDuration);

            }

            this.syncedPosition = target;

        }

        /**
         * Moves both clips to a point on the shared timeline: the leader to it, the other clip to
         * soloDuration before it (each player clamps it to its own clip).
         */
        @Override
        public void seekTo(int position) {

            this.leadingPlayer.seekTo(position);
            (this.leadingPlayer == this.sourcePlayer ? this.targetPlayer : this.sourcePlayer)
                    .seekTo(position - this.soloDuration);

            this.syncedPosition = position;

        }

        /**
         * Shifts only one clip, so the timeline fields stay as they are until recalculate reads
         * the new positions.
         */
        @Override
        public void seekBackwardOnView(FramePlayerView player, int step) {

            int target = 0;

            if (player == this.sourcePlayer) {

                if (this.sourceOffset == -1)
                    this.sourceOffset = this.sourcePlayer.getCurrentPosition();

                // Example: offset 1200, sourceStep 40 and step 2 give 1120; results below zero
                // stop at 0.
                target = Math.max(0, this.sourceOffset - this.sourceStep * step);

                this.sourceOffset = target;

            } else {

                if (this.targetOffset == -1)
                    this.targetOffset = this.targetPlayer.getCurrentPosition();

                target = Math.max(0, this.targetOffset - this.targetStep * step);

                this.targetOffset = target;

            }

            player.seekTo(target);

        }

        @Override
        public void seekForwardOnView(FramePlayerView player, int step) {

            int target = 0;

            if (player == this.sourcePlayer) {

                if (this.sourceOffset == -1)
                    this.sourceOffset = this.sourcePlayer.getCurrentPosition();

                // Forward steps stop at the clip's own duration.
                target = Math.min(
                        this.sourceOffset + this.sourceStep * step,
                        this.sourcePlayer.getDuration());

                this.sourceOffset = target;

            } else {

                if (this.targetOffset == -1)
                    this.targetOffset = this.targetPlayer.getCurrentPosition();

                target = Math.min(
                        this.targetOffset + this.targetStep * step,
                        this.targetPlayer.getDuration());

                this.targetOffset = target;

            }

            player.seekTo(target);

        }

        /**
         * Called on start, realignment, restore and completion, so every seek anchor is re-read
         * afterwards.
         */
        private void resetOffsets() {

            this.sourceOffset = this.unsetValue;
            this.targetOffset = this.unsetValue;
            this.syncedPosition = this.unsetValue;

        }

        /**
         * Reports the timeline position from whichever clip defines it at the moment: the leader's
         * time directly, or the other clip's time plus soloDuration once that sum is past
         * combinedDuration.
         */
        private void syncOnPosition(FramePlayerView player, int position) {

            // Nothing is tracked until both clips are prepared, because the alignment is set up
            // only then.
            if (!this.sourcePlayer.isPrepared() || !this.targetPlayer.isPrepared())
                return;

            if (player == this.leadingPlayer) {

                notifyPosition(PlayerType.Aligned, position);

            } else if (position + this.soloDuration > this.combinedDuration) {

                notifyPosition(PlayerType.Aligned, position + this.soloDuration);

            }

            // While playing from the solo span, the first update at or beyond soloDuration starts
            // each clip that has not finished, so both run through the overlap; the second
            // alternative covers an overlap of zero length, where combinedDuration equals
            // soloDuration.
            if (!this.aligned && this.playing &&
                    ((this.syncPosition >= this.soloDuration && this.syncPosition <= this.combinedDuration) ||
                            (this.combinedDuration == this.soloDuration && this.syncPosition >= this.soloDuration))) {

                if (!this.targetPlayer.isCompleted()) this.targetPlayer.start();
                if (!this.sourcePlayer.isCompleted()) this.sourcePlayer.start();

                this.aligned = true;

            }

        }

        /**
         * Runs once per clip: it records that clip's step first, and the shared setup waits for
         * whichever clip prepares second.
         */
        private void onPlayerPrepared(FramePlayerView player) {

            if (player == this.sourcePlayer) {

                this.sourceStep = (int) (player.getPerSampleDuration() * scale);

                if (listener != null)
                    listener.onPrepared(PlayerType.Source);

            } else {

                this.targetStep = (int) (player.getPerSampleDuration() * scale);

                if (listener != null)
                    listener.onPrepared(PlayerType.Target);

            }

            if (!this.sourcePlayer.isPrepared() || !this.targetPlayer.isPrepared())
                return;

            boolean setPos = true;

            // If maxStep is still zero, this is the first time both clips are ready.
            if (this.maxStep == 0) {

                this.maxStep = (int) (
                        Math.max(this.sourcePlayer.getPerSampleDuration(),
                                this.targetPlayer.getPerSampleDuration()) * scale);

                // The saved alignment is reused only when both file paths are the same as at
                // saveState.
                if (sharedState.matches(this.sourcePlayer.getFilePath(), this.targetPlayer.getFilePath())) {

                    this.applySyncState();

                    setPos = false;

                } else {

                    this.resetSyncState();
                    this.recalculate();

                }

            }

            // After a fresh recalculate the views are placed at the per-view offsets; after a
            // restore, applySyncState has already placed them.
            if (setPos) {

                this.sourcePlayer.setPosition(this.sourceOffset);
                this.targetPlayer.setPosition(this.targetOffset);

                this.notifyPosition(PlayerType.Source, this.sourceOffset);
                this.notifyPosition(PlayerType.Target, this.targetOffset);

            }

            // Aligned prepared fires once both clips are prepared, whether the alignment was
            // restored or recalculated.
            if (listener != null)
                listener.onPrepared(PlayerType.Aligned);

        }

        /**
         * Each clip reports its own completion; the player as a whole completes only when both
         * clips have.
         */
        private void onPlayerCompleted(FramePlayerView player) {

            this.resetOffsets();

            if (player == this.sourcePlayer) {

                if (listener != null)
                    listener.onCompleted(PlayerType.Source);

            } else {

                if (listener != null)
                    listener.onCompleted(PlayerType.Target);

            }

            if (this.sourcePlayer.isCompleted() && this.targetPlayer.isCompleted()) {

                this.playing = false;

                this.aligned = false;

                if (listener != null)
                    listener.onCompleted(PlayerType.Aligned);

            }

        }

        /**
         * Aligned reports also update syncPosition, which start and the seeks use as the current
         * timeline point.
         */
        private void notifyPosition(PlayerType type, int position) {

            if (type == PlayerType.Aligned)
                this.syncPosition = position;

            if (listener != null)
                listener.onPositionChanged(type, position);

        }

        private void notifyError(FramePlayerView player, int what, int extra) {
            if (listener != null)
                listener.onError(player, what, extra);
        }


        /**
         * Static holder for the last saved alignment; trailingType records which clip was
         * longestPlayer.
         */
        static class CompareSyncState {

            public int sourcePosition;
            public int targetPosition;

            public String sourceFilePath;
            public String targetFilePath;

            public PlayerType leadingType;
            public PlayerType trailingType;

            public int totalDuration;
            public int syncPosition;
            public int soloDuration;
            public int combinedDuration;

            private CompareSyncState() {
            }

            /**
             * TextUtils.equals compares the paths null-safely, treating two nulls as equal.
             */
            public boolean matches(String sourcePath, String targetPath) {

                return TextUtils.equals(this.sourceFilePath, sourcePath)
                        && TextUtils.equals(this.targetFilePath, targetPath);

            }

        }

    }

    /**
     * Wraps one clip: seeks step by that clip's per-sample duration, events carry the PlayerType
     * given at construction, and prepare and completion are repeated as Aligned.
     */
    class SingleVideoPlayer implements VideoVirtualPlayer {

        private final float scale = 1.0f;

        public boolean playing;

        /**
         * Static, so a new instance opened on the same file resumes at savedPosition.
         */
        private static String savedFilePath;

        private static int savedPosition;

        private final int unsetValue = -1;

        private int stepSize;

        private FramePlayerView player;

        private PlayerListener listener;

        private PlayerType playerType;

        /**
         * Seek anchor, and also the position a prepare seeks to when the saved file differs;
         * before any seek or reset it holds 0.
         */
        private int seekPosition;


        static String getSavedFilePath() {
            return SingleVideoPlayer.savedFilePath;
        }

        public SingleVideoPlayer(FramePlayerView player, PlayerType playerType) {

            this.playing = false;

            if (player == null)
                throw new NullPointerException("Parameter cannot be null.");

            this.playerType = playerType;
            this.player = player;

            this.player.setOnPreparedListener(new FramePlayer.OnPreparedListener() {
                @Override
                public void onPrepared(FramePlayer mp) {

                    // The step size comes from the prepared clip's per-sample duration times
                    // scale.
                    stepSize = (int) (mp.getPerSampleDuration() * scale);


                    // If the file is the same as at the last saveState, playback resumes there;
                    // any other file starts at seekPosition and discards the saved state.
                    if (TextUtils.equals(SingleVideoPlayer.this.player.getFilePath(), getSavedFilePath())) {

                        SingleVideoPlayer.this.player.seekTo(savedPosition);

                    } else {

                        SingleVideoPlayer.this.player.seekTo(seekPosition);

                        resetSavedState();

                    }

                    // Clears the anchor after the initial seek so the first step reads the real
                    // position.
                    resetPosition();


                    if (listener != null) {
                        listener.onPrepared(SingleVideoPlayer.this.playerType);
                        listener.onPrepared(PlayerType.Aligned);
                    }

                    // The duration and current position are sent after both prepare callbacks.
                    if (listener != null) listener.onDurationChanged(SingleVideoPlayer.this.player.getDuration(), SingleVideoPlayer.this.player.getCurrentPosition());
                }
            });

            this.player.setOnCompletionListener(new FramePlayer.OnCompletionListener() {
                @Override
                public void onCompletion(FramePlayer mp) {

                    // Completion clears the anchor so the next step reads the player's position.
                    resetPosition();

                    playing = false;

                    if (listener != null) {
                        listener.onCompleted(SingleVideoPlayer.this.playerType);
                        listener.onCompleted(PlayerType.Aligned);
                    }

                }
            });

            this.player.setOnErrorListener(new FramePlayer.OnErrorListener() {
                @Override
                public boolean onError(FramePlayer mp, int what, int extra) {

                    if (listener != null)
                        listener.onError(SingleVideoPlayer.this.player, what, extra);

                    return true;
                }
            });

            this.player.setOnPositionUpdateListener(new FramePlayer.OnPositionUpdateListener() {
                @Override
                public void onPositionUpdate(FramePlayer mp, int position) {

                    if (listener != null)
                        listener.onPositionChanged(SingleVideoPlayer.this.playerType, position);

                }
            });
        }


        @Override
        public Mode getMode() {
            return Mode.Single;
        }

        @Override
        public boolean isPlaying() {
            return this.playing;
        }

        @Override
        public void start() {

            // Playing a finished clip restarts it from 0.
            if (this.player.isCompleted())
                this.player.seekTo(0);

            this.player.start();
            this.playing = true;

            this.resetPosition();

        }

        @Override
        public void pause() {

            this.playing = false;

            if (this.player.isPlaying())
                this.player.pause();

        }

        @Override
        public void release() {

            if (this.player.isPlaying())
                this.player.pause();

            this.player.release();

            this.player = null;

        }

        /**
         * Clears the static file and position shared by all instances.
         */
        public void resetSavedState() {

            SingleVideoPlayer.savedFilePath = "";
            SingleVideoPlayer.savedPosition = 0;

        }

        @Override
        public void saveState() {

            // Skips when the player is released or not yet prepared, leaving the previously saved
            // values.
            if (this.player != null && this.player.isPrepared()) {

                this.seekPosition = player.getCurrentPosition();

                SingleVideoPlayer.savedPosition = this.seekPosition;
                SingleVideoPlayer.savedFilePath = this.player.getFilePath();

            }

        }

        @Override
        public void setListener(PlayerListener listener) {
            this.listener = listener;
        }

        /**
         * A single clip has no alignment to rebuild.
         */
        @Override
        public void recalculate() {

        }

        @Override
        public void seekBackward(int step) {

            // Example: stepSize 40, step 2 and an unset anchor with the player at 1000 move to
            // 920; results below 0 stop at 0.
            int relativeStep = this.stepSize * step;

            if (this.seekPosition == -1)
                this.seekPosition = this.player.getCurrentPosition();

            int target = this.seekPosition - relativeStep;

            target = Math.max(0, target);

            this.player.seekTo(target);
            this.seekPosition = target;

        }

        @Override
        public void seekForward(int step) {

            int relativeStep = this.stepSize * step;

            if (this.seekPosition == -1)
                this.seekPosition = this.player.getCurrentPosition();

            int target = this.seekPosition + relativeStep;

            // Forward steps stop at the clip's duration.
            target = Math.min(this.player.getDuration(), target);

            this.player.seekTo(target);
            this.seekPosition = target;
        }

        @Override
        public void seekTo(int position) {
            this.player.seekTo(position);
            this.seekPosition = position;
        }

        @Override
        public void seekBackwardOnView(FramePlayerView player, int step) {
            // The view argument is ignored because there is only one clip.
            this.seekBackward(step);
        }

        @Override
        public void seekForwardOnView(FramePlayerView player, int step) {
            this.seekForward(step);
        }

        private void resetPosition() {
            this.seekPosition = this.unsetValue;
        }
    }

    /**
     * Each event carries the PlayerType it concerns; onDurationChanged reports the whole
     * timeline's length and the current position on it.
     */
    interface PlayerListener {
        void onPrepared(PlayerType player);

        void onCompleted(PlayerType player);

        void onPositionChanged(PlayerType player, int position);

        void onError(FramePlayerView player, int what, int extra);

        void onDurationChanged(int duration, int position);
    }

}
