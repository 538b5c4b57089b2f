/*
 * Holds a MetaBean with an int code and a message, plus a DataBean whose VssUserBean carries a
 * token and a UserBean of profile fields. Reaching a profile field takes the chain
 * getData().getVssUser().getUser(). Any link in that chain is null if that part was never filled,
 * so each step needs a null check.
 */
package com.beltavia.client.data.login;

public class UserInfoBean {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Unlike HomeBannerBean's meta, this code is an int, so it is compared as a number.
     */
    public static class MetaBean {

        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class DataBean {

        private VssUserBean vssUser;

        public VssUserBean getVssUser() {
            return vssUser;
        }

        public static class VssUserBean {

            /**
             * The token sits beside the user, not inside it, so a UserBean passed on alone does
             * not carry the token.
             */
            private String token;
            private UserBean user;

            public String getToken() {
                return token;
            }

            public UserBean getUser() {
                return user;
            }

            /**
             * Every profile field is a string, including isIm, isQuestion, birthday and sex, so
             * flags and dates are read as text.
             */
            public static class UserBean {

                private String id;
                private String name;
                private String phone;
                private String isIm;
                private String imPassword;
                private String isQuestion;
                private String birthday;
                private String photoUrl;
                private String sex;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getPhone() {
                    return phone;
                }

                public String getIsIm() {
                    return isIm;
                }

                public String getImPassword() {
                    return imPassword;
                }

                public String getIsQuestion() {
                    return isQuestion;
                }

                public String getBirthday() {
                    return birthday;
                }

                public String getPhotoUrl() {
                    return photoUrl;
                }

                public String getSex() {
                    return sex;
                }
            }
        }
    }
}
