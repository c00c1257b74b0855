package app.task;

/**
 * Outcome of extracting a video from a share link. ExtractWorker puts the code into its output
 * Data and ParseResultObserver reads it back.
 */
public enum ParseResult {
    /**
     * These codes travel through work output Data, so each value must stay stable.
     */
    Parse_Succeed(0),
    Fetch_Timeout(1),
    Fetch_Failed(2),
    Parse_Failed(3);

    public final int code;

    ParseResult(int code) {
        this.code = code;
    }
}
