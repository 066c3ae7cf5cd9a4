/*
 * Empty event class with no fields or methods; only its type carries meaning.
 */
package com.valsato.handball.moudule.match.event;

public class MatchPlayerSendMessageEvent {
}
