/*
 * Holds one ApiPrivacyImpl in a final field, checked against null by NullChecks when constructed.
 */
package app.core;

public  final class ApiPrivacyHolder {
    public ApiPrivacyHolder( ApiPrivacyImpl apiPrivacyImp) {
        NullChecks.checkParameter(apiPrivacyImp, "apiPrivacyImp");
        this.apiPrivacy = apiPrivacyImp;
    }

    public final ApiPrivacyImpl apiPrivacy;
}
