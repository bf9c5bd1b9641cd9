package app.bravanor.banking;

public class PatchTypeMap {

}
