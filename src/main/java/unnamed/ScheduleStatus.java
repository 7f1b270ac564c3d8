/*
 * Lists four scheduling outcomes, from IGNORED to IMMINENT.
 */
package unnamed;

public enum ScheduleStatus {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT,
}
