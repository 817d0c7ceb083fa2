-- Merchant 1 open with two stores, merchant 2 closed; goods 3 is off shelf at store 1.
INSERT INTO scenic_merchant (id, merchant_name, status) VALUES (1, '西湖租赁', 0), (2, '已注销商家', 1);
INSERT INTO scenic_store (id, merchant_id, store_name, address, longitude, latitude) VALUES
  (1, 1, '断桥店', '断桥残雪', '120.1510', '30.2600'), (2, 1, '雷峰塔店', '雷峰塔下', '120.1490', '30.2310');
INSERT INTO scenic_goods (id, merchant_id, goods_name, goods_pic, deposit_amount, rent_amount, rent_unit, rent_status, unit_type) VALUES
  (1, 1, '双人自行车', 'goods/bike.png', 300.00, 20.00, 1, 1, 4), (2, 1, '遮阳伞', NULL, 50.00, 5.00, 2, 3, NULL),
  (3, 1, '电动船', 'goods/boat.png', 1000.00, 100.00, 1, 1, 4);
INSERT INTO scenic_goods_period (scenic_goods_id, period_time, period_rent_unit, rent_amount, period_type) VALUES
  (2, 60, NULL, 5.00, 1), (2, NULL, 30, 2.00, 3);
INSERT INTO scenic_store_goods (store_id, scenic_goods_id, status) VALUES (1, 1, 0), (1, 2, 0), (1, 3, 1), (2, 1, 0);
