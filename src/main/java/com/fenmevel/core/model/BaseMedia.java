package com.fenmevel.core.model;

import lombok.Getter;

/** The market channel's media settings: report type ("sdk" or "api") and the report window in days (0 = 30). */
@Getter
public class BaseMedia {
    private String reporttype;
    private int report_out_day;
}
