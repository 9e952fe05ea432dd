/*
 * Builds a Ktor pipeline with five phases, run as Before, State, Transform, Render, then Send,
 * over an Object subject and an a_2 context.
 */
package app.http.client;

import io.ktor.util.pipeline.Pipeline;
import io.ktor.util.pipeline.PipelinePhase;

import org.jetbrains.annotations.NotNull;

public final class HttpRequestPipeline extends Pipeline<Object, io.ktor.client.request.a_2> {

    @NotNull
    public static final PipelinePhase phaseBefore = new PipelinePhase("Before");

    @NotNull
    public static final PipelinePhase phaseState = new PipelinePhase("State");

    @NotNull
    public static final PipelinePhase phaseTransform = new PipelinePhase("Transform");

    @NotNull
    public static final PipelinePhase phaseRender = new PipelinePhase("Render");

    @NotNull
    public static final PipelinePhase phaseSend = new PipelinePhase("Send");

    public final boolean developmentMode;

    public HttpRequestPipeline(boolean developmentMode) {
        // The array order is the run order, so interceptors in an earlier phase run before those
        // in any later phase.
        super(new PipelinePhase[]{phaseBefore, phaseState, phaseTransform, phaseRender, phaseSend});
        this.developmentMode = developmentMode;
    }

    /**
     * Returns the constructor flag, so the base Pipeline sees whatever development mode the caller
     * chose.
     */
    @Override // io.ktor.util.pipeline.Pipeline
    public boolean d() {
        return developmentMode;
    }
}
