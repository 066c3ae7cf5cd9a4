/*
 * Holds youngsters-department endpoint addresses under '/handball_api/teenager' on the shared
 * host. The home and demeanour calls go one level deeper, under '/department'.
 */
package com.valsato.handball.constants;

public class TeensUrl {

    public  static  final String URL_TEENS_FRAGMENT = ConstantUtils.URL_BASE + "/handball_api/teenager/departmentList.do";
    public  static  final String URL_TEENS_DETAILS = ConstantUtils.URL_BASE + "/handball_api/teenager/department/home.do";
    public  static  final String URL_TEENS_ELEGANDEMEANOUR = ConstantUtils.URL_BASE + "/handball_api/teenager/department/queryDemeanor.do";
    public  static  final String URL_TEENS_FAST_NEWS = ConstantUtils.URL_BASE + "/handball_api/teenager/newsList.do";
}
