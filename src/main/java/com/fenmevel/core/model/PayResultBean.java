package com.fenmevel.core.model;

import lombok.Getter;

/** A paid order: sendReport 1 asks the market channel to report it; reportMoney is in cents. */
@Getter
public class PayResultBean {
    private int sendReport;
    private String dtorid;
    private double reportMoney;
}
