package com.pelvator.pelvator.bean;

//添加购物车后台
public class AddToShopCarBean  {
}
