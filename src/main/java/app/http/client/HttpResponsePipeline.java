/*
 * Builds a Ktor pipeline with five phases, run as Before, State, Monitoring, Engine, then Receive,
 * over an Object subject and an a_2 context.
 */
package app.http.client;

import io.ktor.util.pipeline.Pipeline;
import io.ktor.util.pipeline.PipelinePhase;

import org.jetbrains.annotations.NotNull;

public final class HttpResponsePipeline extends Pipeline<Object, io.ktor.client.request.a_2> {

    @NotNull
    public static final PipelinePhase phaseBefore = new PipelinePhase("Before");

    @NotNull
    public static final PipelinePhase phaseState = new PipelinePhase("State");

    @NotNull
    public static final PipelinePhase phaseMonitoring = new PipelinePhase("Monitoring");

    @NotNull
    public static final PipelinePhase phaseEngine = new PipelinePhase("Engine");

    @NotNull
    public static final PipelinePhase phaseReceive = new PipelinePhase("Receive");

    public final boolean developmentMode;

    public HttpResponsePipeline(boolean developmentMode) {
        // The array order is the run order, so interceptors in an earlier phase run before those
        // in any later phase.
        super(new PipelinePhase[]{phaseBefore, phaseState, phaseMonitoring, phaseEngine, phaseReceive});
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
