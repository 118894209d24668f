/*
 * Holds a fixed display name and avatar image URL for each of four roles: student, parent, teacher
 * and leader. Each role has its own nested class of public static constants, and nothing here
 * reads the account.
 */
package com.ixleto.common.provider;

/**
 * DevPhaseProvider
 */

public class DevPhaseProvider {
    public static class Student {
        public static final String NAME = "王尼玛";
        /**
         * The two literals are joined at compile time into one URL constant, so splitting the
         * string across lines does not change its value.
         */
        public static final String AVATAR = "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/" +
                "u=845910787,2386706270&fm=27&gp=0.jpg";
    }

    public static class Parent {
        public static final String NAME = "王尼玛家长";
        public static final String AVATAR = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/" +
                "it/u=1331586312,1315873646&fm=27&gp=0.jpg";
    }

    public static class Teacher {
        public static final String NAME = "张全蛋";
        public static final String AVATAR = "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/" +
                "it/u=2548768025,1867822638&fm=27&gp=0.jpg";
    }

    public static class Leader {
        public static final String NAME = "教育局领导";
        public static final String AVATAR = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/" +
                "it/u=1759622476,1458368782&fm=27&gp=0.jpg";
    }
}
