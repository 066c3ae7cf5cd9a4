/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.valsato.handball.moudule.news.entity;

public class HomeNoticeEntity {
}
