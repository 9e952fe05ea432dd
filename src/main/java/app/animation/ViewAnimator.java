/*
 * Animates one float value kept in a per-view ViewAnimationState from where it currently is to a
 * target. animateTo queues a Segment holding the start value and delta, then posts frameRunnable
 * to the view, dropping any earlier post. frameRunnable drains the queue into one ValueAnimator,
 * records it with a Track in animators, attaches InvalidateListener, applies any duration or
 * interpolator that was set, and starts it. On each update the listener writes start + delta *
 * fraction into the shared state and invalidates the view and the changed area of its parent. When
 * the animator ends, the listener removes it from animators.
 */
package app.animation;

import android.animation.PropertyValuesHolder;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class ViewAnimator extends ViewPropertyAnimator {
    /**
     * The single end value given to the animator's only holder; segments are driven by the
     * animator's fraction, not by this value.
     */
    private static final float FRAME_VALUE = 1.0f;
    public long duration;
    public Interpolator interpolator;
    /**
     * These flags are set only by setDuration and setInterpolator; while a flag is false,
     * frameRunnable leaves that animator setting at its default.
     */
    public boolean durationSet = false;
    public boolean interpolatorSet = false;
    public final InvalidateListener listener = new InvalidateListener();
    /**
     * Filled by animateTo and drained in one batch by frameRunnable, so each posted run animates
     * every segment queued since the previous run.
     */
    public final ArrayList<Segment> pendingSegments = new ArrayList<>();
    // Starts one animator for all segments queued since the last post
    public final Runnable frameRunnable = new Runnable() {
        @Override
        public final void run() {
            float[] values = {FRAME_VALUE};
            ValueAnimator animator = new ValueAnimator();
            PropertyValuesHolder[] holders = animator.values;
            // A fresh ValueAnimator may have no holders, so one unnamed float holder is created
            // and indexed in valuesMap under its own property name.
            if (holders != null && holders.length != 0) {
                holders[0].setFloatValues(values);
            } else {
                PropertyValuesHolder[] newHolders = animator.values =
                        new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("", values)};
                HashMap map = animator.valuesMap = new HashMap<>(1);
                PropertyValuesHolder holder = newHolders[0];
                map.put(holder.getPropertyName(), holder);
            }
            // Cloning before clearing lets later animateTo calls queue for the next animator
            // instead of changing the batch this track now owns.
            ArrayList copy = (ArrayList) pendingSegments.clone();
            pendingSegments.clear();
            int size = copy.size();
            // The flags stay 0 for an empty batch and become 2 once any segment exists; animateTo
            // looks for the 2 bit to find a track it may retarget.
            int flags = 0;
            // Every segment animates the same property
            for (int index = 0; index < size; index++) {
                flags = 2;
            }
            Track track = new Track(0);
            track.flags = flags;
            track.frames = copy;
            // The listener finds a track by looking up its animator here on each update, and
            // animateTo scans these entries to retarget or cancel.
            animators.put(animator, track);
            if (animator.updateListeners == null) {
                animator.updateListeners = new ArrayList<>();
            }
            animator.updateListeners.add(listener);
            if (animator.listeners == null) {
                animator.listeners = new ArrayList<>();
            }
            animator.listeners.add(listener);
            long playTime = 0L;
            if (durationSet) {
                long requested = duration;
                // duration is a public field that can be written without setDuration, so it is
                // checked again here before the animator uses it.
                if (requested < 0L) {
                    throw new IllegalArgumentException("Animators cannot have negative duration: " + requested);
                }
                animator.duration = requested;
            }
            if (interpolatorSet) {
                Interpolator requested = interpolator;
                if (requested != null) {
                    animator.interpolator = requested;
                } else {
                    animator.interpolator = new LinearInterpolator();
                }
            }
            if (Looper.myLooper() == null) {
                throw new AndroidRuntimeException("Animators may only be run on Looper threads");
            }
            // These resets make the animator run forwards from its first iteration before it is
            // queued in the thread's pending list.
            animator.playingBackwards = false;
            animator.currentIteration = 0;
            animator.playingState = 0;
            animator.startedDelay = false;
            ((ArrayList) ValueAnimator.pendingAnimations.get()).add(animator);
            if (animator.playingState != 0) {
                playTime = AnimationUtils.currentAnimationTimeMillis() - animator.startTime;
            }
            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            if (animator.playingState != 1) {
                animator.seekTime = playTime;
                animator.playingState = 2;
            }
            // Moving startTime back by playTime makes the immediate animationFrame call render the
            // position reached after playTime; here that is the start.
            animator.startTime = currentAnimationTimeMillis - playTime;
            animator.animationFrame(currentAnimationTimeMillis);
            animator.playingState = 0;
            animator.running = true;
            ArrayList<Animator.AnimatorListener> startListeners = animator.listeners;
            if (startListeners != null) {
                // The list is copied so a listener that adds or removes listeners inside
                // onAnimationStart does not disturb this loop.
                ArrayList listenersCopy = (ArrayList) startListeners.clone();
                int listenerCount = listenersCopy.size();
                for (int i = 0; i < listenerCount; i++) {
                    ((Animator.AnimatorListener) listenersCopy.get(i)).onAnimationStart(animator);
                }
            }
            // Each thread keeps one FrameHandler in a ThreadLocal; it is created on first use and
            // then sent an empty message with code 0.
            ThreadLocal handlers = ValueAnimator.animationHandlers;
            Handler handler = (ValueAnimator.FrameHandler) handlers.get();
            if (handler == null) {
                handler = new ValueAnimator.FrameHandler();
                handlers.set(handler);
            }
            handler.sendEmptyMessage(0);
        }
    };
    public final HashMap<Animator, Track> animators = new HashMap<>();
    /**
     * Held weakly so the animator does not keep a view alive; every use checks the result of get
     * for null.
     */
    public final WeakReference<View> viewRef;
    /**
     * This state is shared by every ViewAnimator created for the same view while it remains that
     * view's animation.
     */
    public final ViewAnimationState viewState;

    public ViewAnimator(View view) {
        viewRef = new WeakReference<>(view);
        // Reuse the state already attached to the view, if it is still its animation
        WeakHashMap<View, ViewAnimationState> states = ViewAnimationState.instances;
        ViewAnimationState state = states.get(view);
        if (state == null || state != view.getAnimation()) {
            state = new ViewAnimationState(view);
            states.put(view, state);
        }
        viewState = state;
    }

    @Override
    public final ViewPropertyAnimator setDuration(long duration) {
        if (duration < 0L) {
            throw new IllegalArgumentException("Animators cannot have negative duration: " + duration);
        }
        durationSet = true;
        this.duration = duration;
        return this;
    }

    @Override
    public final ViewPropertyAnimator setInterpolator(AccelerateDecelerateInterpolator interpolator) {
        interpolatorSet = true;
        this.interpolator = interpolator;
        return this;
    }

    @Override
    public final ViewPropertyAnimator animateTo(float value) {
        float current = viewState.value;
        // The delta is measured from the value the state holds now; for example, current 0.2 and
        // target 1.0 give a delta of 0.8.
        float delta = value - current;
        HashMap<Animator, Track> animators = this.animators;
        // The loop visits tracks that still have the 2 bit and at least one segment, drops the
        // oldest segment and clears the bit. If no other flag bits remain, it cancels that
        // animator and stops. When the iterator runs out, running becomes null and nothing is
        // cancelled.
        if (animators.size() > 0) {
            Iterator<Animator> iterator = animators.keySet().iterator();
            while (true) {
                Animator running;
                if (iterator.hasNext()) {
                    running = iterator.next();
                    Track track = animators.get(running);
                    ArrayList<Segment> frames = track.frames;
                    if ((track.flags & 2) == 0 || frames.size() <= 0) {
                        continue;
                    }
                    frames.remove(0);
                    if ((track.flags &= ~2) != 0) {
                        continue;
                    }
                } else {
                    running = null;
                }
                // Cancel the animator that no longer drives any property
                if (running != null) {
                    running.cancel();
                }
                break;
            }
        }
        Segment segment = new Segment();
        // Starting from the live value lets a retargeted animation continue from wherever the
        // previous one had reached, with no jump.
        segment.startValue = current;
        segment.delta = delta;
        pendingSegments.add(segment);
        View view = this.viewRef.get();
        if (view != null) {
            Runnable runnable = this.frameRunnable;
            // Removing the earlier post first collapses several animateTo calls made before the
            // next run into one animator. If the view is gone, the segment stays queued and
            // nothing is posted.
            view.removeCallbacks(runnable);
            view.post(runnable);
        }
        return this;
    }

    /**
     * One instance acts as both the lifecycle listener and the update listener for every animator
     * this class starts.
     */
    public final class InvalidateListener implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
        @Override
        public final void onAnimationCancel(ValueAnimator animator) {
        }

        @Override
        public final void onAnimationStart(Animator animator) {
        }

        @Override
        public final void onAnimationEnd(ValueAnimator animator) {
            HashMap<Animator, Track> animators = ViewAnimator.this.animators;
            // Removing the finished animator stops animateTo from retargeting or cancelling a
            // track that no longer runs.
            animators.remove(animator);
            animators.isEmpty();
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animator) {
            float fraction = animator.fraction;
            ViewAnimator viewAnimator = ViewAnimator.this;
            Reference weakReference = viewAnimator.viewRef;
            Track track = viewAnimator.animators.get(animator);
            // Transform flags need a full redraw of the view
            if ((track.flags & 0x1ff) != 0) {
                View view = (View) weakReference.get();
                if (view != null) {
                    view.invalidate();
                }
            }
            ArrayList<Segment> frames = track.frames;
            int size = frames.size();
            for (int i = 0; i < size; i++) {
                Segment segment = frames.get(i);
                float startValue = segment.startValue;
                // Linear mapping from the animator's fraction; for example, start 0.2, delta 0.8
                // and fraction 0.5 give 0.6.
                float value = segment.delta * fraction + startValue;
                ViewAnimationState state = viewAnimator.viewState;
                // When the value has not changed, the rectangle work and the parent invalidation
                // are skipped.
                if (state.value != value) {
                    View view = state.viewRef.get();
                    if (view != null) {
                        state.computeRect(state.rectBefore, view);
                    }
                    state.value = value;
                    View target = state.viewRef.get();
                    // The area is measured before and after the change, and the union is
                    // invalidated in the parent, so both the old and the new extent get redrawn.
                    if (target != null && target.getParent() != null) {
                        RectF rectAfter = state.rectAfter;
                        state.computeRect(rectAfter, target);
                        rectAfter.union(state.rectBefore);
                        ((View) target.getParent())
                                .invalidate((int) Math.floor(rectAfter.left), (int) Math.floor(rectAfter.top),
                                (int) Math.ceil(rectAfter.right), (int) Math.ceil(rectAfter.bottom));
                    }
                }
            }
            View view2 = (View) weakReference.get();
            if (view2 != null) {
                view2.invalidate();
            }
        }

        @Override
        public final void onAnimationRepeat(ValueAnimator animator) {
        }
    }

    /**
     * Describes a linear path from startValue to startValue + delta as the fraction goes from 0 to
     * 1.
     */
    public static final class Segment {
        public float startValue;
        public float delta;
    }

    /**
     * Holds the flag bits and the segment list that belong to one running animator.
     */
    public static final class Track {
        public int flags;
        public ArrayList<Segment> frames;

        public Track() {
            throw null;
        }

        public Track(int unused) {
        }
    }
}
