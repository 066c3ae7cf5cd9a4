/*
 * Row type with no fields; instances only give the training activity list its row count.
 */
package com.valsato.handball.moudule.main.entity;

public class TrainFragActivityEntity {
}
