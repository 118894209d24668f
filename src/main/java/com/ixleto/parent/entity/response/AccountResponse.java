/*
 * Reply that holds an attributes object containing the account that was found and its child, on
 * top of the base envelope fields. Fields are filled through the setters, matched by name to the
 * reply's keys.
 */
package com.ixleto.parent.entity.response;

import com.ixleto.parent.entity.BaseResponse;
import com.zenmevan.entity.Account;

/**
 * The account that a sign-in or an identity check found, with its child.
 */
public class AccountResponse extends BaseResponse {
    /**
     * Stays null when the reply has no attributes key, so readers check it before going further.
     */
    private Attributes attributes;

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    /** The account and its child (student). */
    public static class Attributes {
        private Account account;
        private Student student;

        public Account getAccount() {
            return account;
        }

        public void setAccount(Account account) {
            this.account = account;
        }

        public Student getStudent() {
            return student;
        }

        public void setStudent(Student student) {
            this.student = student;
        }
    }

    /** A child: its account and its student number. */
    public static class Student {
        /**
         * Both are kept as the text the reply gives; each is null when its key is missing.
         */
        private String accountid;
        private String studentno;

        public String getAccountid() {
            return accountid;
        }

        public void setAccountid(String accountid) {
            this.accountid = accountid;
        }

        public String getStudentno() {
            return studentno;
        }

        public void setStudentno(String studentno) {
            this.studentno = studentno;
        }
    }
}
