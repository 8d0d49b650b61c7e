package com.alvito.webshow.handbean;

/*H5相关空实体*/
public class EmptyBean {
}
