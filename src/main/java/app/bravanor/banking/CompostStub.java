/*
 * Empty placeholder class in the banking package with no members.
 */
package app.bravanor.banking;

public class CompostStub
{

}
