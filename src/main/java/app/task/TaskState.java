/*
 * Stages of MainActivity's one task; only IDLE lets startDownload accept a link.
 */
package app.task;

public enum TaskState {
    IDLE,
    PARSING,
    DOWNLOADING
}
