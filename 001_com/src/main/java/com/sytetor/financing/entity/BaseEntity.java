/*
 * Base class for parsed server responses. It stores the response state code and message, and maps
 * the code to success or failure through a private enum.
 */
package com.sytetor.financing.entity;

import org.json.JSONObject;

public class BaseEntity {

    private enum StateEnum {
        Success("10000"),
        Failure("20000");

        private String code;

        StateEnum(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        /**
         * Null, or any code other than "10000" and "20000", maps to Failure, so an unknown state
         * never counts as success.
         */
        public static StateEnum fromCode(String code) {
            if (code != null) {
                for (StateEnum s : StateEnum.values()) {
                    if (s.getCode().equals(code)) {
                        return s;
                    }
                }
            }
            return Failure;
        }
    }

    public BaseEntity() {

    }

    public BaseEntity(JSONObject obj) {
        if (obj != null) {
            // A missing state defaults to "20000", which reads as failure.
            setState(obj.optString("state", "20000"));
            setMessage(obj.optString("message", ""));
        }
    }

    /**
     * fromCode returns only the two constants, so isSuccess and isFailure are always opposite. An
     * entity built with no arguments or from a null object has a null state and reports failure.
     */
    public boolean isSuccess() {
        return StateEnum.fromCode(getState()) == StateEnum.Success;
    }

    public boolean isFailure() {
        return StateEnum.fromCode(getState()) == StateEnum.Failure;
    }


    private String state;

    private String message;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


}
