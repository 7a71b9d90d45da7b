/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.torsarex.xiaoErduo.user.view;

public class AgreementDialog
{
}
