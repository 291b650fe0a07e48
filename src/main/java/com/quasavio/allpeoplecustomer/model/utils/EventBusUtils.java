/*
 * Wraps an int type and a value in a Message and posts it on EventBus's default bus. Subscribers
 * receive Message and tell events apart by getType(). The type parameter limits what post accepts,
 * while subscribers see the value through the generic getter.
 */
package com.quasavio.allpeoplecustomer.model.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 通过 EventBus 发送带类型的消息，订阅方接收 EventBusUtils.Message
 */
public class EventBusUtils<T> {

    public void post(int type, T value) {
        EventBus.getDefault().post(new Message<>(type, value));
    }

    public static class Message<T> {
        private int type;
        private T value;

        public Message(int type, T value) {
            this.type = type;
            this.value = value;
        }

        public int getType() {
            return type;
        }

        public T getValue() {
            return value;
        }
    }
}
