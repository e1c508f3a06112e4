package com.fenmevel.core.market;

import com.fenmevel.core.market.channle.ToutiaoChannle;

public class ChannleFactory {
    private final BaseChannle channle = new ToutiaoChannle();

    private static class Holder {
        private static final ChannleFactory INSTANCE = new ChannleFactory();
    }

    public static ChannleFactory getInstance() {
        return Holder.INSTANCE;
    }

    /** The one market channel of this build; the same instance on every call, so its state persists. */
    public BaseChannle CreateChannle() {
        return channle;
    }
}
