package com.pelvator.pelvator.bean;

//开发票
public class OrderReceiptBean  {
}
