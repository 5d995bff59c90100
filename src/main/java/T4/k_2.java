package T4;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.sequences.SequenceScope;

/**
 * The iterator behind kotlin's iterator { } builder (the standard library keeps its SequenceBuilderIterator private):
 * the scope the block yields into, the block's completion, and the iterator that resumes the block on demand.
 * s is the step that resumes the block.
 */
public final class k_2 extends SequenceScope<Object> implements Iterator<Object>, Continuation<Unit> {
    /**
     * READY holds one yielded value, the MANY states walk a yieldAll iterator, and FAILED marks a
     * resume in progress or one that threw.
     */
    private static final int NOT_READY = 0, MANY_NOT_READY = 1, MANY_READY = 2, READY = 3, DONE = 4, FAILED = 5;

    private int state = NOT_READY;
    private Object nextValue;
    private Iterator<?> nextIterator;
    public Continuation<Unit> s;

    @Override
    public boolean hasNext() {
        while (true) {
            switch (state) {
                case NOT_READY:
                    break;
                case MANY_NOT_READY:
                    if (nextIterator.hasNext()) {
                        state = MANY_READY;
                        return true;
                    }
                    // Drops the exhausted iterator and falls through to resume the block.
                    nextIterator = null;
                    break;
                case DONE:
                    return false;
                case READY:
                case MANY_READY:
                    return true;
                default:
                    throw exceptionalState();
            }
            // Set before resuming so that a throw from the block leaves the iterator FAILED. A
            // yield or the completion moves it on.
            state = FAILED;
            // s must already hold the started block before the first hasNext, or this throws. It
            // is cleared so a step is never resumed twice.
            Continuation<Unit> step = s;
            s = null;
            step.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public Object next() {
        switch (state) {
            case NOT_READY:
            case MANY_NOT_READY:
                if (!hasNext()) throw new NoSuchElementException();
                // Recurses once: hasNext leaves READY or MANY_READY, which the second call returns
                // from.
                return next();
            case MANY_READY:
                state = MANY_NOT_READY;
                return nextIterator.next();
            case READY:
                state = NOT_READY;
                Object result = nextValue;
                // Cleared so the iterator does not keep the yielded value alive.
                nextValue = null;
                return result;
            default:
                throw exceptionalState();
        }
    }

    private RuntimeException exceptionalState() {
        if (state == DONE) return new NoSuchElementException();
        if (state == FAILED) return new IllegalStateException("Iterator has failed.");
        return new IllegalStateException("Unexpected state of the iterator: " + state);
    }

    @Override
    public Object yield(Object value, Continuation<? super Unit> continuation) {
        nextValue = value;
        state = READY;
        return suspend(continuation);
    }

    @Override
    public Object yieldAll(Iterator<?> iterator, Continuation<? super Unit> continuation) {
        // An empty iterator returns at once without suspending, so the block keeps running.
        if (!iterator.hasNext()) return Unit.INSTANCE;
        nextIterator = iterator;
        state = MANY_READY;
        return suspend(continuation);
    }

    @SuppressWarnings("unchecked")
    private Object suspend(Continuation<? super Unit> continuation) {
        s = (Continuation<Unit>) continuation;
        // The marker tells the block's caller that it suspended. hasNext resumes it through s.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** Completion of the block: rethrows its failure, else the iterator is done. */
    @Override
    public void resumeWith(Object result) {
        // A failure is rethrown out of step.resumeWith in hasNext, so the state stays FAILED.
        ResultKt.throwOnFailure(result);
        state = DONE;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
