package aws.sdk.kotlin.services.codeguruprofiler

import org.junit.jupiter.api.AfterEach
import standin.ProfilerServiceStandIn
import java.nio.file.Path

/**
 * Starts the stand-in service with the shipped state on a free port, fresh for each test, and a
 * client pointed at it.
 */
abstract class StandInTest {
    /**
     * Port 0 lets the system pick a free port. JUnit makes a new instance for each test by
     * default, so each test gets a fresh service.
     */
    private val service = ProfilerServiceStandIn(0, Path.of("stubs/profiler-state.json")).apply { start() }
    protected val client = CodeGuruProfilerClient("http://localhost:${service.port}")

    @AfterEach
    fun stopService() = service.stop()
}
