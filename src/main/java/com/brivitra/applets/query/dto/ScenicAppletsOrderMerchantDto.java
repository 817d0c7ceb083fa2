/*
 * Order merchant data holder that declares no fields; Lombok's generated equals treats any two
 * instances as equal.
 */
package com.brivitra.applets.query.dto;

import lombok.Data;

@Data
public class ScenicAppletsOrderMerchantDto {

}
