/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.valsato.handball.moudule.work.entity;

public class WorkMessageEntity {

}
