package com.solrelin.wywl.dxy.utils;

/**
 * Codes a moulded-case breaker reports: the phase of a reading or a trip, and the reason of a
 * trip. A code outside the table shows as the number itself.
 */
public class MCCBPhaseUtil {
    private static final String[] PHASES = {"无", "A", "B", "C", "N"};
    private static final String[] TRIP_REASONS = {"无", "剩余电流", "过载", "短路", "过压", "欠压",
            "缺相", "手动分闸", "远程分闸", "试验"};

    /** 1 A, 2 B, 3 C, 4 N; 0 none. Callers append "相". */
    public static String getPhase(int phase) {
        if (phase >= 0 && phase < PHASES.length) {
            return PHASES[phase];
        }
        return String.valueOf(phase);
    }

    /** 0 none, 1 residual current, 2 overload, 3 short circuit, 4 over-voltage, 5 under-voltage,
     * 6 phase loss, 7 manual, 8 remote, 9 test button. */
    public static String getBftripreason(int reason) {
        if (reason >= 0 && reason < TRIP_REASONS.length) {
            return TRIP_REASONS[reason];
        }
        return String.valueOf(reason);
    }
}
