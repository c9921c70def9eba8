/*
 * Groups two independent snapshots: line counts by state and readings for three phases. Either
 * half may be null, and nothing cross-checks the counts against the readings. Each phase has its
 * own class with identical fields, so the three phase types cannot stand in for one another even
 * though their content matches.
 */
package com.solrelin.wywl.dxy.bean;

public class X1GDataBean {

    private LineDataDTO lineData;
    private RealDataDTO realData;

    public LineDataDTO getLineData() {
        return lineData;
    }

    public RealDataDTO getRealData() {
        return realData;
    }

    public void setLineData(LineDataDTO lineData) {
        this.lineData = lineData;
    }

    public void setRealData(RealDataDTO realData) {
        this.realData = realData;
    }

    /**
     * Four independent Integer counters with no stored sum. A caller needing a total adds them
     * itself, and must treat null as missing first: with alarm 2, normal 3 and the others null,
     * adding without checks throws NullPointerException.
     */
    public static class LineDataDTO {

        private Integer alarmCount;
        private Integer falutCount;
        private Integer normalCount;
        private Integer offlineCount;

        public Integer getAlarmCount() {
            return alarmCount;
        }

        public Integer getFalutCount() {
            return falutCount;
        }

        public Integer getNormalCount() {
            return normalCount;
        }

        public Integer getOfflineCount() {
            return offlineCount;
        }

        public void setAlarmCount(Integer alarmCount) {
            this.alarmCount = alarmCount;
        }

        public void setFalutCount(Integer falutCount) {
            this.falutCount = falutCount;
        }

        public void setNormalCount(Integer normalCount) {
            this.normalCount = normalCount;
        }

        public void setOfflineCount(Integer offlineCount) {
            this.offlineCount = offlineCount;
        }
    }

    /**
     * phaseA, phaseB and phaseC are three different classes, so code that treats the phases alike
     * must repeat itself for each or copy the fields out.
     */
    public static class RealDataDTO {

        private PhaseADTO phaseA;
        private PhaseBDTO phaseB;
        private PhaseCDTO phaseC;

        public PhaseADTO getPhaseA() {
            return phaseA;
        }

        public PhaseBDTO getPhaseB() {
            return phaseB;
        }

        public PhaseCDTO getPhaseC() {
            return phaseC;
        }

        public void setPhaseA(PhaseADTO phaseA) {
            this.phaseA = phaseA;
        }

        public void setPhaseB(PhaseBDTO phaseB) {
            this.phaseB = phaseB;
        }

        public void setPhaseC(PhaseCDTO phaseC) {
            this.phaseC = phaseC;
        }

        public static class PhaseADTO {

            /**
             * Both readings are strings and keep whatever text form they arrived in, so arithmetic
             * needs parsing first.
             */
            private String electricity;
            private String voltage;

            public String getElectricity() {
                return electricity;
            }

            public String getVoltage() {
                return voltage;
            }

            public void setElectricity(String electricity) {
                this.electricity = electricity;
            }

            public void setVoltage(String voltage) {
                this.voltage = voltage;
            }
        }

        /**
         * Same fields as PhaseADTO, declared as a separate type.
         */
        public static class PhaseBDTO {

            private String electricity;
            private String voltage;

            public String getElectricity() {
                return electricity;
            }

            public String getVoltage() {
                return voltage;
            }

            public void setElectricity(String electricity) {
                this.electricity = electricity;
            }

            public void setVoltage(String voltage) {
                this.voltage = voltage;
            }
        }

        /**
         * Same fields as PhaseADTO, declared as a separate type.
         */
        public static class PhaseCDTO {

            private String electricity;
            private String voltage;

            public String getElectricity() {
                return electricity;
            }

            public String getVoltage() {
                return voltage;
            }

            public void setElectricity(String electricity) {
                this.electricity = electricity;
            }

            public void setVoltage(String voltage) {
                this.voltage = voltage;
            }
        }
    }
}
