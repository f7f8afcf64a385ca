/*
 * An empty class whose instances carry no fields or behaviour.
 */
package com.app.bmddigital.Dto.Request;

public class summary_req {
}
