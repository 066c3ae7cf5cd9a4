/*
 * Declares a class with no fields or methods, so its instances hold no data.
 */
package com.valsato.handball.moudule.certificate.entity;

public class EventbusCertifiEntity {
}
