package com.zalnevex.ratemyapp;

public final class R {
    public static final class string {
        public static final int email_feedback=0x7f0b004e;
        public static final int email_subject=0x7f0b004f;
        public static final int later_button=0x7f0b005e;
        public static final int never_button=0x7f0b0063;
        public static final int not_now=0x7f0b0064;
        public static final int rate=0x7f0b0067;
        public static final int rate_button=0x7f0b0068;
        public static final int rate_message=0x7f0b006a;
        public static final int rate_score=0x7f0b006b;
        public static final int send_email=0x7f0b0079;
        public static final int value_email=0x7f0b007c;
        public static final int value_store=0x7f0b007d;
    }
}
