package com.pelvator.pelvator.bean;

/**
 * users/Index/index: the statement shown under an order being confirmed.
 */
public class StatementBean {

    private String statement;

    public String getStatement() {
        return statement;
    }
}
