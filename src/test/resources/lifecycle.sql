-- Merchant 1 (app auth token, settings), store 1 with its credit item; goods 1 by time, goods 2 free, goods 3 off shelf.
INSERT INTO scenic_merchant (id, merchant_name, agent_id, status) VALUES (1, '黄山景区', 7, 0);
INSERT INTO merchant_product (merchant_id, product_id, app_auth_token) VALUES (1, 14, 'TOKEN-M1');
INSERT INTO scenic_merchant_config (merchant_id, auto_close_time, limit_time) VALUES (1, 2, 4);
INSERT INTO scenic_store (id, merchant_id, store_name) VALUES (1, 1, '东门店');
INSERT INTO store_product (store_id, product_id, item_id) VALUES (1, 14, 'ITEM-1');
INSERT INTO scenic_goods (id, merchant_id, goods_name, deposit_amount, rent_amount, rent_unit, rent_status, unit_type, rounding) VALUES
  (1, 1, '雨伞', 100.00, 5.00, 60, 1, 3, 1), (2, 1, '登山杖', 50.50, NULL, NULL, 2, NULL, NULL), (3, 1, '电动船', 500.00, 50.00, 60, 1, 3, 1);
INSERT INTO scenic_store_goods (store_id, scenic_goods_id, status) VALUES (1, 1, 0), (1, 2, 0), (1, 3, 1);
-- Order 10 is out for 150 minutes with one umbrella (rent 3 hours x 5 = 15); order 11 is finished.
INSERT INTO scenic_applets_order (id, order_num, out_order_id, merchant_id, ali_user_id, create_store_id, rent_store_id, order_status,
  total_goods_num, total_guarantee_amount, create_time, rent_goods_time) VALUES
  (10, 'OUT10', 'ZM10', 1, 'U1', 1, 1, 2, 1, 100.00, NOW() - INTERVAL 160 MINUTE, NOW() - INTERVAL 150 MINUTE),
  (11, 'FIN11', 'ZM11', 1, 'U1', 1, 1, 4, 1, 100.00, NOW() - INTERVAL 1 DAY, NOW() - INTERVAL 1 DAY);
INSERT INTO scenic_order_goods (scenic_applets_order_id, scenic_goods_id, goods_name, goods_num, guarantee_amount, rent_amount, rent_unit, rent_status, compute_rule, unit_type) VALUES
  (10, 1, '雨伞', 1, 100.00, 5.00, 60, 1, 1, 3), (11, 1, '雨伞', 1, 100.00, 5.00, 60, 1, 1, 3);
