/*
 * Holds an evaluation result: a type string and a list of key/message pairs in the nested Message
 * class. Getters shield callers from null: strings become "", and a missing list becomes an empty
 * one. Both classes override toString to print their fields for logging.
 */
package com.taotao.driver.entity;

import java.util.ArrayList;
import java.util.List;

public class EvaluateEntity {
    private String type;
    private List<Message> message;

    @Override
    public String toString() {
        // The label printed is the literal "EvaluateBean", not the class name.
        return "EvaluateBean{" +
                "type='" + type + '\'' +
                ", message=" + message +
                '}';
    }

    /**
     * One key/message pair. Both getters return "" instead of null.
     */
    public static class Message {

        public void setKey(String key) {
            this.key = key;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        private String key;
        private String message;

        @Override
        public String toString() {
            return "Message{" +
                    "key='" + key + '\'' +
                    ", message='" + message + '\'' +
                    '}';
        }

        public String getKey() {
            return key == null ? "" : key;
        }

        public String getMessage() {
            return message == null ? "" : message;
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMessage(List<Message> message) {
        this.message = message;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public List<Message> getMessage() {
        // When the field is null, a fresh empty list is created on each call and never stored.
        // Items added to that returned list are lost.
        return message == null ? new ArrayList<>() : message;
    }
}
