/*
 * Groups int constants in two nested interfaces: SOURCE_LIST with values 1 to 3 and TYPE_LIST with
 * values 1 to 4.
 */
package com.ixleto.common.mvp.model.request;

public class ActivityListParamBean {
  public   interface  SOURCE_LIST{

        int  SOURCE_SXT = 1 ;
        int SOURCE_SWKT =  2 ;
        int  SOURCE_SWKW =  3 ;

    }


    public   interface  TYPE_LIST{
     int   TYPE_MATERIAL = 1 ;
     int   TYPE_TEST =  2;
     int  TYPE_VOTE =  3 ;

     int TYPE_NOTICE = 4 ;


    }




}
