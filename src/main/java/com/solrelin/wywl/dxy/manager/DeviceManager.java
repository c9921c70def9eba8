/*
 * Defines two sets of string codes as constants, Category for device types and GatewayCategory for
 * gateway types, held in nested interfaces so every field is implicitly public, static and final
 * and is read as DeviceManager.Category.X without an instance. The class itself has no state or
 * methods. Several codes appear in both sets, so a code string alone does not show which set it
 * was taken from.
 */
package com.solrelin.wywl.dxy.manager;

public class DeviceManager {

    /**
     * categories
     */
    public interface Category {
        /**
         * Each constant's name matches its value except where noted below; values are
         * case-sensitive text, so "IRAIR" and "irair" are different codes under String.equals.
         */
        String IRAIR="IRAIR";
        String ACC="ACC";
        /**
         * The name drops the trailing digit of the value: NBBTSOS holds "NBBTSOS1", the same
         * string as GatewayCategory.NBBTSOS.
         */
        String NBBTSOS="NBBTSOS1";
        String DTSU3PNMLR1="DTSU3PNMLR1";
        String DDSU1PNMLR1="DDSU1PNMLR1";
        String ELMML01= "ELMML01";
        String IRPJT="IRPJT";
        String W3GI1="W3GI1";
        String W3GI2="W3GI2";
        String W3QF1="W3QF1";
        String W3RCB1="W3RCB1";
        String GAC="GAC";
        String WP8="WP8";
        String BRCB1="BRCB1";
        String RCB1="RCB1";
        String RCB3="RCB3";
        /**
         * Mixed-case values such as "TU_cjkg" and "TU_wxkg" keep the underscore and lower case, so
         * a match needs exactly this spelling.
         */
        String TU_cjkg="TU_cjkg";
        String TU_wxkg="TU_wxkg";
        String LN1B="LN1B";
        String LN2B="LN2B";
        String LN3B="LN3B";
        String ZIC="ZIC";
        String ZIW="ZIW";
        String ZS1="ZS1";
        String ZST="ZST";
        String ZIL="ZIL";
        String CAM="CAM";
        String ZSM="ZSM";
        String AQD="AQD";
        String MPAD="MPAD";
        String SPAD="SPAD";
        String PAD="PAD";
        String XPAD="XPAD";
        String ZSPM="ZSPM";
        String ZELP="ZELP";
        String MCB="MCB";
        String ZSL="ZSL";
        String ZIDL="ZIDL";
        String IRTVBOX="IRTVBOX";
        String DMXRGB="DMXRGB";
        String RGBW="RGBW";
        String RGB="RGB";
        String MAG="MAG";
        String IRWATER="IRWATER";
        String IRFAN="IRFAN";
        String IRSLR="IRSLR";
        String THS="THS";
        String IR="IR";
        String IRARC="IRARC";
        String IRDV="IRDV";
        String NAIR="NAIR";
        /**
         * "AirMateML" is also defined in GatewayCategory with the same value.
         */
        String AirMateML="AirMateML";
        String IN4="IN4";
        String OUT4="OUT4";
        String LIS="LIS";
        String GWMS="GWMS";
        String GWM="GWM";
        String SWT="SWT";

        String ZIP="ZIP";
        String FHT="FHT";
        String FAD="FAD";
        String OHP="OHP";
        String URB="URB";
        String MB1M3="MB1M3";
        String MB3SM3="MB3SM3";
        String MB3M3P="MB3M3P";
        String MB2M3="MB2M3";

        String ZID="ZID";
        String ZSR="ZSR";
        String ZSS="ZSS";
        String ZSA="ZSA";
        String ZSG="ZSG";
        String ZSB="ZSB";
        String ZSW="ZSW";
        String ZSD="ZSD";
        String ZSP="ZSP";
        String ZSLP="ZSLP";
        String MP="MP";
        String APAD="APAD";
        String APAD2B="APAD2B";
        String APADS8AND10="APADS8AND10";
        String X1GPAD="X1GPAD";
        String IPC2CSFML = "IPC2CSFML";
        String IPC2CSFML4VB = "IPC2CSFML4VB";

        String ACPAD = "ACPAD";
        String IRTV = "IRTV";
        String IRIPTV = "IRIPTV";
        String IRDVD = "IRDVD";
        String QF1 = "QF1";
        String QF3 = "QF3";
        String D6 = "D6";
        String D8 = "D8";
        String E1 = "E1";
        String E4 = "E4";
        String E8 = "E8";
        /**
         * GGFS1 and GGIS1 repeat with identical values in GatewayCategory.
         */
        String GGFS1 = "GGFS1";
        String GGIS1 = "GGIS1";
        /**
         * Named BTGS but valued "BTGSMS1", which equals GatewayCategory.BTGSMS1; being identical
         * literals, the two constants are even the same interned String.
         */
        String BTGS = "BTGSMS1";
        /**
         * GSMS1 appears in both interfaces as well.
         */
        String GSMS1 = "GSMS1";
        String BTGGFS1 = "BTGGFS1";
        String LNLNK1 = "LNLNK1";
        String LNLNK2 = "LNLNK2";
        String LNLNK3 = "LNLNK3";
        String FDD ="FDD";

        String W5QF1R = "W5QF1R";
        String W5QF3R = "W5QF3R";
        String W5QF1B = "W5QF1B";
        String W5QF3B = "W5QF3B";
        String W5RCB1R = "W5RCB1R";
        String W5RCB3R = "W5RCB3R";
        String W5RCB1B= "W5RCB1B";
        String W5RCB3B = "W5RCB3B";
        String W5GI1 = "W5GI1";
        String W5GI3 = "W5GI3";
        String W5GO2 = "W5GO2";

        String FDIPC4GR90 = "FDIPC4GR90";
        String W3ZQF1 = "W3ZQF1";
        String W3ZQF2 = "W3ZQF2";
        String W3ZRCB1 = "W3ZRCB1";
        String W3ZRCB2= "W3ZRCB2";

        String W8 = "W8";
        String W3S = "W3S";
        String W3QF3 = "W3QF3";
        String W3RCB3 = "W3RCB3";
        String W3GI3 = "W3GI3";
        String W3GO2 = "W3GO2";
        String EIBOX = "EIBOX";
        /**
         * EIBOX2 is listed here and in GatewayCategory, while EIBOX is only in Category.
         */
        String EIBOX2= "EIBOX2";
        String EXISTB = "EXISTB";

    }

    /**
     * As interface fields these are compile-time constants, so code using them gets the literal
     * copied in and must be recompiled if a value changes.
     */
    public interface GatewayCategory {
        String EIBOX2 = "EIBOX2";
        String G1 = "G1";
        String G1S = "G1S";
        String G4 = "G4";
        String G4S = "G4S";
        String GMLIRT = "GMLIRT";

        String GMB1ML = "GMB1ML";
        String GMB1MLHC = "GMB1MLHC";
        String GMB1 = "GMB1";
        String GMLT = "GMLT";
        String GML16T = "GML16T";

        String GW3ZL = "GW3ZL";
        String GW1MLD = "GW1MLD";

        String GH1 = "GH1";

        String GW1 = "GW1";
        String GW3 = "GW3";
        String GW3ZML = "GW3ZML";
        String BTGSMS1 = "BTGSMS1";
        String GSMS1= "GSMS1";
        String GW3HC  = "GW3HC";
        String GW3WHC = "GW3WHC";
        String AirMateML = "AirMateML";
        String GW3MLHC = "GW3MLHC";
        String GW3MLBEC = "GW3MLBEC";
        String GW3MLECOC = "GW3MLECOC";
        String GW3MLHCEC = "GW3MLHCEC";
        String GW3MLPLC = "GW3MLPLC";
        String GW3PLC = "GW3PLC";
        String GW3MLBECCO = "GW3MLBECCO";
        String GBGS3 = "GBGS3";
        String GGFS1 = "GGFS1";
        String GGIS1 = "GGIS1";
        String GW3ML = "GW3ML";
        String GW5 = "GW5";
        String GW3W = "GW3W";
        String GW1P = "GW1P";
        String GW1ML = "GW1ML";
        String GW3ZW = "GW3ZW";
        String GW3ZW2="GW3ZW2";
        String GW3MN = "GW3MN";
        String GW3ZL2 = "GW3ZL2";
        String GW3ZML2 = "GW3ZML2";
        String GW5MLBEC = "GW5MLBEC";
        /**
         * Same value as Category.NBBTSOS, so the string "NBBTSOS1" equals a constant in each set.
         */
        String NBBTSOS = "NBBTSOS1";
    }
}
