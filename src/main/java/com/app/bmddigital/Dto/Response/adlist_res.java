/*
 * An empty class whose instances hold no fields at all.
 */
package com.app.bmddigital.Dto.Response;

public class adlist_res {
}
