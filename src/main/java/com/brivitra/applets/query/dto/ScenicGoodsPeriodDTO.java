/*
 * Holds one goods rental period through Lombok @Data accessors; the start, end and rent amount are
 * kept as strings rather than parsed types.
 */
package com.brivitra.applets.query.dto;

import lombok.Data;

@Data
public class ScenicGoodsPeriodDTO {
  private Long goodsPeriodId;
  private String startTime;
  private String endTime;
  private Integer periodTime;
  private Integer periodRentUnit;
  private String rentAmount;

}
